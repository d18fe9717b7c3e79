/*
 * Extends BaseResult, which supplies status and msg, and adds only the category list. The list
 * stays null when it is not set, so check it before iterating.
 */
package cn.com.broadlink.unify.libs.data_logic.product.service.data;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;

import java.util.ArrayList;

/**
 * Reply of the category list query: {"status", "msg", "categorylist": [CategoryInfo, ...]}.
 */
public class GetCategoryListResult extends BaseResult {

    private ArrayList<CategoryInfo> categorylist;

    public ArrayList<CategoryInfo> getCategorylist() {
        return categorylist;
    }

    public void setCategorylist(ArrayList<CategoryInfo> categorylist) {
        this.categorylist = categorylist;
    }
}
