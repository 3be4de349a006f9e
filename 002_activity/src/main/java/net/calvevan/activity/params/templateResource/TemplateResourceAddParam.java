/*
 * Carries the fields for adding a template resource; Lombok @Data generates its accessors, equals,
 * hashCode and toString.
 */
package net.calvevan.activity.params.templateResource;

import com.we.base.common.param.BaseParam;
import lombok.Data;

@Data
public class TemplateResourceAddParam extends BaseParam {

    private long templateId;

    private long bookId;

    private int grade;

    private long createrId;

    private long appId;
}
