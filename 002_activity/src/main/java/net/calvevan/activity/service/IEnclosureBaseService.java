package net.calvevan.activity.service;

import java.util.List;

import net.calvevan.activity.dto.EnclosureDto;
import net.calvevan.activity.params.CommonParam;

import org.apache.ibatis.annotations.Param;

/**
 * An enclosure belongs to a source through fromType and fromId. The fromType codes 0 to 5
 * are listed at deleteByFrom.
 */
public interface IEnclosureBaseService  {


    /**
     * 方法描述：附加信息
     *
     * @param fromId 来源id
     * @param fromType 附加类型
     */
    List<EnclosureDto> queryEnclosure(long fromId, int fromType);

    /**
     * Batch form of queryEnclosure. A single fromType applies to every id in fromIds.
     */
    List<EnclosureDto> batchQueryEnclosure(List<Long> fromIds, int fromType);


    /**
     * 方法描述：校验skyDrive中是否存在附件
     *
     * @param enclosurePaths 路径列表
     */
    void checkEnclosurePath(List<String> enclosurePaths);

    /**
     * 方法描述：不用判断为空，之前已经判断
     *
     * @param enclosurePaths 路径列表
     */
    void checkEnclosurePath(String[] enclosurePaths);

    /**
     * 方法描述：检测文章和草稿中的附件信息是否真实有效
     *
     * @param enclosureDtos 附件Dto
     */
    void checkEnclosurePathForForm(List<EnclosureDto> enclosureDtos);

    /**
     * 方法描述：根据来源删除附件
     *
     * @param fromType 来源，来源：0-草稿；1-文章；2-评语；3-评分细则，4-上传奖牌附件,5-上传作品附件
     * @param fromId 来源id
     */
    void deleteByFrom(int fromType, long fromId);

    /**
     * 方法描述：根据创建者查询附件
     *
     * @param commonParam 携带参数
     */
    List<EnclosureDto> queryEnclosureByCreater(CommonParam commonParam);

    /**
     * The five translateClass methods each take the same CommonParam and return an int. They
     * differ only in the target named by their suffix.
     */
    int translateClassForDraft(@Param("form") CommonParam commonParam);

    int translateClassForOpus(@Param("form") CommonParam commonParam);

    int translateClassForEvbase(@Param("form") CommonParam commonParam);

    int translateClassForEvdetail(@Param("form") CommonParam commonParam);

    int translateClassForEnclosure(@Param("form") CommonParam commonParam);

}
