/*
 * Reuses every field of ActivityAddParam unchanged as the update request.
 */
package net.calvevan.activity.params;

import lombok.Data;

@Data
public class ActivityUpdateParam extends ActivityAddParam {
}
