/*
 * Reads teacher seals, split by the initial flag into system seals and the user's own, and returns
 * them as entities rather than DTOs.
 */
package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import java.util.List;

import net.calvevan.activity.dao.SealBaseDao;
import net.calvevan.activity.dto.SealDto;
import net.calvevan.activity.entity.SealEntity;

import org.springframework.stereotype.Service;

/**
 * 教师印章（bd_seal）：系统提供的（initial）与教师自己的
 */
@Service
public class SealBaseService extends BaseServiceSupport<SealBaseDao, SealEntity, SealDto> implements ISealBaseService {

    /** The seals the user made. */
    public List<SealEntity> list(Long createrId) {
        // initial false keeps system seals out, even if one carries this creater_id.
        return dao.selectList(Wrappers.<SealEntity>query().eq("creater_id", createrId).eq("initial", false));
    }

    /** The seals the system provides. */
    public List<SealEntity> listDefault() {
        // Has no creator filter, so every caller gets the same system seals.
        return dao.selectList(Wrappers.<SealEntity>query().eq("initial", true));
    }
}
