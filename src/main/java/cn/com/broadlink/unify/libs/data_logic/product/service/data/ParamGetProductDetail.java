package cn.com.broadlink.unify.libs.data_logic.product.service.data;

/**
 * Body of the product detail query: {"pid"}.
 */
public class ParamGetProductDetail {

    private String pid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
