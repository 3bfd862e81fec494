/*
 * Response wrapper; the activity treats a null or empty list as an error.
 */
package com.fenvolin.jalbelor.income.page.otherAssets;

import java.io.Serializable;
import java.util.List;

public class OtherAssetsInfo implements Serializable{

    public List<OtherAssetsItem> data;
}
