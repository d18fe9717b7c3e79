/*
 * Holds one catalogue category with getters and setters; categoryid is the id that
 * IProductDataCacheProvider caches and looks up a category's product list by.
 */
package cn.com.broadlink.unify.libs.data_logic.product.service.data;

/**
 * A product category of the catalogue: {"categoryid", "name", "icon"}.
 */
public class CategoryInfo {

    private String categoryid;

    private String name;

    private String icon;

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
