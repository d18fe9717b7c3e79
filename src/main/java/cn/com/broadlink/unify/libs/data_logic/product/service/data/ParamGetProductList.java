package cn.com.broadlink.unify.libs.data_logic.product.service.data;

/**
 * Body of the product list query; sent empty ({}), it asks for every product released in the
 * country given in the header.
 */
public class ParamGetProductList {
}
