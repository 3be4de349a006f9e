/*
 * Returns the mechanism rows for one city code as raw maps.
 */
package net.calvevan.activity.service;

import java.util.List;
import java.util.Map;

public interface IActivityOrgBaseService {

    List<Map> getMechanismByCityCode(String cityCode);
}
