package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.we.core.common.util.ExceptionUtil;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.calvevan.activity.dao.EnclosureBaseDao;
import net.calvevan.activity.dto.EnclosureDto;
import net.calvevan.activity.entity.EnclosureEntity;
import net.calvevan.activity.params.CommonParam;

import org.springframework.stereotype.Service;

/**
 * 附件（bd_enclosure），按来源（fromType, fromId）归属
 */
@Service
public class EnclosureBaseService extends BaseServiceSupport<EnclosureBaseDao, EnclosureEntity, EnclosureDto> implements IEnclosureBaseService {

    @Override
    public List<EnclosureDto> queryEnclosure(long fromId, int fromType) {
        return list(ordered().eq("from_id", fromId).eq("from_type", fromType));
    }

    @Override
    public List<EnclosureDto> batchQueryEnclosure(List<Long> fromIds, int fromType) {
        return fromIds.isEmpty() ? fromIds.stream().map(this::toDto).collect(Collectors.toList())
                : list(ordered().in("from_id", fromIds).eq("from_type", fromType));
    }

    /** Fails when a path is not the path of a stored attachment. */
    @Override
    public void checkEnclosurePath(List<String> enclosurePaths) {
        if (!enclosurePaths.isEmpty()) {
            checkEnclosurePath(enclosurePaths.toArray(new String[0]));
        }
    }

    @Override
    public void checkEnclosurePath(String[] enclosurePaths) {
        List<String> known = dao.selectList(Wrappers.<EnclosureEntity>query().select("path").in("path", Arrays.asList(enclosurePaths)))
                .stream().map(EnclosureEntity::getPath).collect(Collectors.toList());
        for (String path : enclosurePaths) {
            if (!known.contains(path)) {
                throw ExceptionUtil.bEx("附件不存在：" + path);
            }
        }
    }

    @Override
    public void checkEnclosurePathForForm(List<EnclosureDto> enclosureDtos) {
        checkEnclosurePath(enclosureDtos.stream().map(EnclosureDto::getPath).collect(Collectors.toList()));
    }

    @Override
    public void deleteByFrom(int fromType, long fromId) {
        dao.delete(Wrappers.<EnclosureEntity>query().eq("from_type", fromType).eq("from_id", fromId));
    }

    /** The attachments of the user commonParam.createrId (the current user when 0), in the activity commonParam.id when given. */
    @Override
    public List<EnclosureDto> queryEnclosureByCreater(CommonParam commonParam) {
        long createrId = commonParam.getCreaterId() > 0 ? commonParam.getCreaterId() : commonParam.getCurrentUserId();
        return list(ordered().eq("creater_id", createrId).eq(commonParam.getId() > 0, "activity_id", commonParam.getId()));
    }

    /** Moves the drafts of the user's works (of the activity form.id when given) to the class form.classId. */
    @Override
    public int translateClassForDraft(CommonParam commonParam) {
        return dao.translateClassForDraft(commonParam);
    }

    /** Moves the user's works (of the activity form.id when given) to the class form.classId. */
    @Override
    public int translateClassForOpus(CommonParam commonParam) {
        return dao.translateClassForOpus(commonParam);
    }

    /** Moves the evaluations of the user's works to the class form.classId. */
    @Override
    public int translateClassForEvbase(CommonParam commonParam) {
        return dao.translateClassForEvbase(commonParam);
    }

    /** Moves the evaluation details of the user's works to the class form.classId. */
    @Override
    public int translateClassForEvdetail(CommonParam commonParam) {
        return dao.translateClassForEvdetail(commonParam);
    }

    /** Moves the user's attachments (of the activity form.id when given) to the class form.classId. */
    @Override
    public int translateClassForEnclosure(CommonParam commonParam) {
        return dao.translateClassForEnclosure(commonParam);
    }

    private static QueryWrapper<EnclosureEntity> ordered() {
        return Wrappers.<EnclosureEntity>query().orderByAsc("order_number", "id");
    }
}
