/*
 * Base mapper for bd_enclosure, plus five statements named for draft, opus, evbase, evdetail and
 * enclosure rows. All five take one CommonParam bound as form, and each returns the int result of
 * its XML statement.
 */
package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import net.calvevan.activity.entity.EnclosureEntity;
import net.calvevan.activity.params.CommonParam;

import org.apache.ibatis.annotations.Param;

/**
 * bd_enclosure: attachments; also moves a user's rows to another class (mapper/EnclosureBaseDao.xml).
 */
public interface EnclosureBaseDao extends BaseMapper<EnclosureEntity> {

    int translateClassForDraft(@Param("form") CommonParam form);

    int translateClassForOpus(@Param("form") CommonParam form);

    int translateClassForEvbase(@Param("form") CommonParam form);

    int translateClassForEvdetail(@Param("form") CommonParam form);

    int translateClassForEnclosure(@Param("form") CommonParam form);
}
