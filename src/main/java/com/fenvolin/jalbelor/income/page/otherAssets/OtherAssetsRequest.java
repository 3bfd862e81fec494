/*
 * Parameterless request annotated with the same method and version that the activity calls by
 * name.
 */
package com.fenvolin.jalbelor.income.page.otherAssets;

import com.fenvolin.jalbelor.income.annotation.ApiMethod;

@ApiMethod(method = "income.otherAssets", version = "1.0")
public class OtherAssetsRequest {

}
