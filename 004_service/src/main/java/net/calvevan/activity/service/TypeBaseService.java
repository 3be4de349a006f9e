/*
 * Lists type rows that match an example entity.
 */
package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.util.List;

import net.calvevan.activity.dao.TypeBaseDao;
import net.calvevan.activity.dto.TypeDto;
import net.calvevan.activity.entity.TypeEntity;

import org.springframework.stereotype.Service;

/**
 * 类型（type）
 */
@Service
public class TypeBaseService extends BaseServiceSupport<TypeBaseDao, TypeEntity, TypeDto> implements ITypeBaseService {

    /**
     * 方法描述：获取与实体已设字段相符的类型
     */
    public List<TypeDto> listAll(TypeEntity typeEntity) {
        // The QueryWrapper built from the entity adds one equality condition per set field; with
        // none set, it lists every type.
        return list(new QueryWrapper<>(typeEntity));
    }
}
