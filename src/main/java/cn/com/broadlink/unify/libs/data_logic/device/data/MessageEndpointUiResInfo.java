package cn.com.broadlink.unify.libs.data_logic.device.data;

/**
 * Event posted when the UI resources of the current family's endpoints were brought up to date.
 */
public class MessageEndpointUiResInfo {
}
