package net.calvevan.activity.params;

import java.io.Serializable;

import lombok.Data;

/**
 * 说明：统计数据Form
 */
@Data
public class CountActivityForm implements Serializable{
    /*
    *进行中的活动数量
     */
    public Long inProgressNumber;
    /*
    *一分钟内开始的活动数量
     */
    public Long  beginInaMinuteNumber;
   /*
*已结束的活动数量
 */
    public Long hasEndedNumber;
    /*
    *发布人发布的活动
     */
    public Long releaseNumber;
    /*
   *参与人参与的活动
    */
    public Long participateNumber;
   /*
 *草稿的活动
  */
    public Long draftsNumber;
    /*
   *参与班级认证的活动数量
    */
    public Long classNumber;
   /*
 *参与学校认证的活动数量
  */
    public Long schoolNumber;
    /*
   *参与区域认证的活动数量
    */
    public Long areaNumber;
    /*
     *参与城市认证的活动数量
      */
    public Long cityNumber;
    /*
     *参与省级认证的活动数量
      */
    public Long provinceNumber;
    /*
     *参与国家认证的活动数量
      */
    public Long countryNumber;
}
