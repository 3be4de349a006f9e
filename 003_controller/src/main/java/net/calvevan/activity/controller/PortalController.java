/*
 * Serves the portal's public endpoints under activity/anon: lookup lists, activity and opus
 * rankings, paged activity search, and liking. Nearly every method hands its input straight to one
 * of three services and returns that service's result as the response body. The exception is the
 * like endpoint. With an access token, it resolves an OAuth token record, writes the token's app
 * and creator ids onto the form, and sets the thread's session user. It then adds or removes the
 * like depending on the form's type.
 */
package net.calvevan.activity.controller;

import com.we.base.oauth2.dto.OauthTokenDto;
import com.we.base.oauth2.service.IOauthTokenBaseService;
import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.sso.client.dto.CurrentUserDto;
import com.we.sso.client.util.SessionLocal;

import javax.annotation.Resource;

import net.calvevan.activity.params.LikeAddParam;
import net.calvevan.activity.params.PagingQueryForm;
import net.calvevan.activity.service.IActivityBizService;
import net.calvevan.activity.service.IDiscussBizService;
import net.calvevan.activity.service.IPortalBizService;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description: 门户
 */
@Controller
@RequestMapping ("activity/anon")
public class PortalController
{
    @Resource
    private IPortalBizService portBizService;

    @Resource
    private IDiscussBizService discussBizService;

    @Resource
    private IActivityBizService activityBizService;

    @Resource
    private IOauthTokenBaseService oauthTokenBaseService;

    /**
     * 年级年份
     */
    @GetMapping("grade-year")
    @ResponseBody
    public Object queryGradeYear()
    {
        return portBizService.queryGradeYear();
    }

    /**
     * 查询活动的作品范围
     */
    @GetMapping("scope-type")
    @ResponseBody
    public Object queryScopeTypes()
    {
        return portBizService.queryScopeTypes();
    }

    /**
     * 查询活动的前台状态
     */
    @GetMapping("front-status")
    @ResponseBody
    public Object queryFrontStatus()
    {
        return portBizService.queryFrontStatus();
    }

    /**
     * 查询热门活动（默认三个活动）
     */
    @GetMapping("hot")
    @ResponseBody
    public Object queryHot(Integer number)
    {
        // When Util.isEmpty treats number as empty, for example when the parameter is absent, the
        // count falls back to 3. Otherwise the caller's value passes through as given, so number=5
        // asks for five activities.
        return portBizService.queryHotActivities(Util.isEmpty(number) ? 3 : number);
    }

    /**
     * 查询进行中的活动
     */
    @GetMapping("available")
    @ResponseBody
    public Object queryAvailable()
    {
        return portBizService.queryAvailableActivities();
    }

    /**
     * 查询热门作品（默认十个）
     */
    @GetMapping("hot-opus")
    @ResponseBody
    public Object queryHotOpus(Integer number)
    {
        // This uses the same fallback rule as queryHot, but the default count is 10.
        return discussBizService.queryHotOpus(Util.isEmpty(number) ? 10 : number);
    }

    /**
     * 分页查询活动
     */
    @PostMapping("query")
    @ResponseBody
    public Object pagingQuery(@RequestBody PagingQueryForm form, Page page)
    {
        // The filter form is read from the JSON body, while page is bound from the request
        // parameters.
        return activityBizService.pagingQuery(form, page);
    }

    /**
     * 点赞（type 为 2 时点赞，否则取消点赞）
     */
    @PostMapping("add-like")
    @ResponseBody
    public Object addLike(@RequestBody LikeAddParam form,String accessToken)
    {
        // Without a token the form is forwarded exactly as sent, with no ids stamped and no
        // session user set. With a token that finds no record, the request fails before any like
        // is changed.
        if(!Util.isEmpty(accessToken)){

            OauthTokenDto oauthTokenDto = oauthTokenBaseService.getByAccessToken(accessToken);
            if(!Util.isEmpty(oauthTokenDto)){

                // Both currentUserId and userId are set to the token's creator id, so any userId
                // sent in the body is overwritten. The session user built next uses the same
                // creator id, app id and token.
                form.setCurrentAppId(oauthTokenDto.getAppId());
                form.setCurrentUserId(oauthTokenDto.getCreaterId());
                form.setUserId(oauthTokenDto.getCreaterId());
                //登录信息
                SessionLocal.setUser(new CurrentUserDto(oauthTokenDto.getCreaterId(), oauthTokenDto.getAppId(),accessToken));
            }else {
                // The message tells the caller that the login has expired and they must log in
                // again.
                throw ExceptionUtil.bEx("登录已失效，请重新登录");
            }
        }
        // Only type 2 adds a like. Any other value, such as 1 or 0, goes to deleteLike.
        if(2 == form.getType())
        {
            return discussBizService.addLike(form);
        }
        else
        {
            return discussBizService.deleteLike(form);
        }
    }
}
