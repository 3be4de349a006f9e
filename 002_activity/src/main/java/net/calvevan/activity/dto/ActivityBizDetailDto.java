/*
 * Detail DTO carrying only the fields inherited from its simple base.
 */
package net.calvevan.activity.dto;

import lombok.Data;

@Data
public class ActivityBizDetailDto extends ActivityBizSimpleDto {

}
