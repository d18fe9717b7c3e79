package cn.com.broadlink.unify.common.data;

/**
 * app_function.cfg 中的家庭功能开关.
 */
public class ConfigFamily {
}
