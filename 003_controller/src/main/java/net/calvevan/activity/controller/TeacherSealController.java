/*
 * Exposes list, get, add, update and delete endpoints for a teacher's seals under
 * activity/opus/teacher/seal, each delegating to SealBizService. Only list depends on the caller's
 * identity: it takes the user id from the session user held by SessionLocal. The other endpoints
 * pass request ids or JSON forms straight through.
 */
package net.calvevan.activity.controller;

import com.we.base.common.param.IdParam;
import com.we.sso.client.util.SessionLocal;

import net.calvevan.activity.params.SealAddForm;
import net.calvevan.activity.params.SealUpdateForm;
import net.calvevan.activity.service.SealBizService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("activity/opus/teacher/seal")
public class TeacherSealController{


    @Autowired
    private SealBizService sealBizService;

    /**
     * 查询当前用户的全部印章
     *
     * @return 印章列表信息
     */
    @ResponseBody
    @GetMapping("/list")
    public Object list() {
        // The owner id is taken from the current thread's session user, not from the request. This
        // call therefore depends on that user already being set when the request arrives.
        return sealBizService.list(SessionLocal.getUser().getId());
    }


    @ResponseBody
    @GetMapping("/get")
    public Object get(long id){
        // id is a primitive long request parameter and must be present for the request to bind.
        return sealBizService.get(id);
    }

    @ResponseBody
    @PostMapping("add")
    public Object add(@RequestBody SealAddForm sealAddForm){
        // The add and update forms are read from JSON bodies and forwarded unchanged.
        return sealBizService.add(sealAddForm);
    }

    @ResponseBody
    @PostMapping("/update")
    public Object update(@RequestBody SealUpdateForm sealUpdateForm){
        return sealBizService.update(sealUpdateForm);
    }

    @ResponseBody
    @PostMapping("/delete")
    public Object delete(@RequestBody IdParam idParam){

        // The seal id arrives in a JSON body as IdParam rather than as a query parameter.
        return sealBizService.delete(idParam.getId());
    }
}
