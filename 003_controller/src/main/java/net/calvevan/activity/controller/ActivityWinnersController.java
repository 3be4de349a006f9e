/*
 * Handles winner records for an activity under activity/winners and delegates every call to
 * ActivityWinnerBizServiceImpl, which is injected as the concrete class rather than through an
 * interface. Adds and updates take a JSON ActivityWinnerParam body. Reads select by activityId,
 * and removal is an HTTP DELETE with a single id.
 */
package net.calvevan.activity.controller;

import net.calvevan.activity.params.activityWinners.ActivityWinnerParam;
import net.calvevan.activity.service.ActivityWinnerBizServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("activity/winners")
public class ActivityWinnersController {

    private static final Logger log = LoggerFactory.getLogger(ActivityWinnersController.class);

    @Autowired
    private ActivityWinnerBizServiceImpl activityWinnerBizService;

    @PostMapping("/updateWinners")
    @ResponseBody
    public Object updateWinners(@RequestBody ActivityWinnerParam activityWinnerParam) {
        return activityWinnerBizService.updateWinner(activityWinnerParam);
    }

    @PostMapping("/addWinners")
    @ResponseBody
    public Object addWinners(@RequestBody ActivityWinnerParam activityWinnerParam) {
        return activityWinnerBizService.addWinner(activityWinnerParam);
    }

    @GetMapping("/getWinnersInfo")
    @ResponseBody
    public Object getWinnersInfo(long activityId) {
        // The lookup is keyed by the activity, so the result covers that activity's winners rather
        // than a single record.
        return activityWinnerBizService.getWinnerInfo(activityId);
    }

    @DeleteMapping("/removeWinners")
    @ResponseBody
    public Object removeWinners(long id) {
        // Removal takes an id parameter that is separate from the activityId taken by
        // getWinnersInfo.
        return activityWinnerBizService.deleteWinner(id);
    }


}
