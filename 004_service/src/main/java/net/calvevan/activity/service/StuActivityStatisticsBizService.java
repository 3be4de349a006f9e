/*
 * Spring service bean for student activity statistics; it declares no members.
 */
package net.calvevan.activity.service;

import org.springframework.stereotype.Service;

@Service
public class StuActivityStatisticsBizService implements IStuActivityStatisticsBizService {

}
