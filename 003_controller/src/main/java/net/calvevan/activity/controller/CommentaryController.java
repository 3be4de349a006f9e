/*
 * Routes comment operations on works under activity/opus/commentary to CommentBizService. Add and
 * count read JSON bodies, delete reads id and opusId as query parameters, and list is paged
 * through a bound Page. Each handler returns the service result unchanged.
 */
package net.calvevan.activity.controller;

import com.we.core.db.page.Page;
import com.we.sso.client.annotation.NotSSo;

import net.calvevan.activity.params.CommentAddForm;
import net.calvevan.activity.params.CommentCountForm;
import net.calvevan.activity.params.CommentListForm;
import net.calvevan.activity.service.CommentBizService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 评论
 */
@Controller
@RequestMapping("activity/opus/commentary")
public class CommentaryController {

    @Autowired
    private CommentBizService commentBizService;

    @ResponseBody
    @PostMapping("/add")
    public Object add(@RequestBody CommentAddForm commentAddForm){
        return commentBizService.add(commentAddForm);
    }

    @ResponseBody
    @GetMapping("/delete")
    public Object delete(Long id,Long opusId){
        return commentBizService.delete(id, opusId);
    }

    /**
     * Listing is the only handler in this controller marked NotSSo.
     */
    @NotSSo
    @ResponseBody
    @GetMapping("/list")
    public Object list(CommentListForm commentListForm, Page page){
        return commentBizService.list(commentListForm, page);
    }

    @ResponseBody
    @PostMapping("/count")
    public Object count(@RequestBody CommentCountForm countForm){
        // Counting reads its form from a JSON POST body, unlike listing, which binds from query
        // parameters.
        return commentBizService.count(countForm);
    }
}
