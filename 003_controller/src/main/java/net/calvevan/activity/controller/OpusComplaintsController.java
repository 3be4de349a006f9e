/*
 * Accepts complaints about works under activity/opus-complaints and lists the complaints for one
 * work, forwarding both calls to IOpusComplaintsBizService.
 */
package net.calvevan.activity.controller;

import net.calvevan.activity.params.opusComplaints.OpusComplaintsAddParam;
import net.calvevan.activity.service.IOpusComplaintsBizService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("activity/opus-complaints/")
public class OpusComplaintsController {

    @Autowired
    private IOpusComplaintsBizService opusComplaintsBizService;

    @ResponseBody
    @PostMapping(value = "/add-opus-complaints")
    public Object addOpusComplaints(@RequestBody OpusComplaintsAddParam addParam){
        // The complaint arrives as a JSON body, and the service result is returned unchanged.
        return opusComplaintsBizService.addOpusComplaints(addParam);
    }

    @ResponseBody
    @GetMapping(value = "/list-by-opus")
    public Object listByOpus(long opusId){
        return opusComplaintsBizService.complaintsByOpusId(opusId);
    }
}
