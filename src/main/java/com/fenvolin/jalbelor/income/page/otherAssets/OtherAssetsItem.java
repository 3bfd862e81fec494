/*
 * One listed asset. The row shows only the non-empty texts and sets a click action only when url
 * is set.
 */
package com.fenvolin.jalbelor.income.page.otherAssets;

import java.io.Serializable;

public class OtherAssetsItem implements Serializable {

    public String id;
    public String title;
    public String subTitle;
    public String button;
    public String url;
    public String funcName;
}
