package net.calvevan.activity.params;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户报名参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ActivitySignUpBizParam extends ActivitySignUpAddParam {

}
