/*
 * Manages comments and keeps the comment counter on an opus in step with them. When a comment is
 * added, the user's location fields are filled in, the comment is saved, and the opus counter goes
 * up if the comment targets an opus. Deleting lowers the counter. Listing fills in each
 * commenter's full name from UserCacheService. Counting returns per-source totals for a source
 * type and a set of source ids.
 */
package net.calvevan.activity.service;

import com.we.base.user.dto.UserDetailDto;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.core.db.util.BeanTransferUtil;
import com.we.service.UserCacheService;

import java.util.List;

import net.calvevan.activity.dto.CommentCountDto;
import net.calvevan.activity.dto.CommentDto;
import net.calvevan.activity.entity.CommentEntity;
import net.calvevan.activity.enums.CommentTypeEnum;
import net.calvevan.activity.params.CommentAddForm;
import net.calvevan.activity.params.CommentCountForm;
import net.calvevan.activity.params.CommentListForm;
import net.calvevan.activity.params.UserDetailForm;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CommentBizService {


    @Autowired
    CommentBaseService commentBaseService;

    @Autowired
    OpusBaseService opusBaseService;

    @Autowired
    UserCacheService userCacheService;

    @Autowired
    IActivityBizService activityBizService;

    public CommentDto add(CommentAddForm commentAddForm) {
        CommentEntity commentEntity = BeanTransferUtil.toObject(commentAddForm, CommentEntity.class);
        // The creator comes from the form's current-user id. Location fields are copied only if a
        // user detail is found.
        commentEntity.setCreaterId(commentAddForm.getCurrentUserId());
        UserDetailForm userDetailForm = activityBizService.getUserDetail();
        if (!Util.isEmpty(userDetailForm)){
            commentEntity.setProvinceCode(userDetailForm.getProvinceCode());
            commentEntity.setCityCode(userDetailForm.getCityCode());
            commentEntity.setAreaCode(userDetailForm.getAreaCode());
            commentEntity.setSchoolId(userDetailForm.getSchoolId());
            commentEntity.setClassId(userDetailForm.getClassId());
            commentEntity.setEnrollmentYear(userDetailForm.getEnrollmentYear());
        }
        CommentDto commentDto = commentBaseService.add(commentEntity);

        // Only comments whose source type equals CommentTypeEnum.OPUS raise the count on the opus
        // named by sourceId, and this happens only after the comment has been saved.
        if(CommentTypeEnum.OPUS.intKey() == commentAddForm.getSourceType()){
            opusBaseService.updateCommentCount(commentAddForm.getSourceId(), true);
        }
        return commentDto;
    }

    public int delete(Long id,Long opusId) {
        // The opus counter is decremented only when a comment was removed.
        int delete = commentBaseService.delete(id);
        if (delete > 0) {
            opusBaseService.updateCommentCount(opusId, false);
        }
        return delete;
    }

    public Page list(CommentListForm commentListForm, Page page) {

        // The page object is both the paging input and the holder of the returned rows, so the
        // check below reads page.getList().
        Page<CommentDto> target = page.setList(commentBaseService.list(BeanTransferUtil.toObject(commentListForm, CommentEntity.class), page));
        if(!Util.isEmpty(target) && !Util.isEmpty(page.getList())) {
            // The name lookups run in parallel. Each task writes only to its own DTO.
            target.getList().parallelStream().forEach(p -> {
                long createrId = p.getCreaterId();
                if(!Util.isEmpty(createrId)) {
                    UserDetailDto userDetailDto = userCacheService.getUserDetailDto(createrId);
                    // A creator with no cached detail gets an empty name instead of null.
                    p.setCreaterFullName(Util.isEmpty(userDetailDto) ? "" : userDetailDto.getFullName());
                }
            });
        }
        return target ;
    }

    public List<CommentCountDto> count(CommentCountForm countForm) {
        // The form's source type and source ids are passed through, and the base service does the
        // counting.
        return  commentBaseService.count(countForm.getSourceType(), countForm.getSourceIds());
    }
}
