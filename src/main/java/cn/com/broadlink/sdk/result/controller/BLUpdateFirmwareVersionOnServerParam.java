/*
 * Builds the request body that asks the server to upgrade a device's firmware over the air. The
 * device constructor fills an endpoint with the device id, the paired info and a plain did/pid
 * cookie, adds a header naming the OTAUpgrade operation, and adds a payload with an upgrade URL
 * and type. On the device path the payload keeps its defaults, including an empty URL. A caller
 * therefore sets the payload fields afterwards or replaces the payload with one built from the
 * two-argument constructor.
 */
package cn.com.broadlink.sdk.result.controller;

import android.util.Base64;

import cn.com.broadlink.base.fastjson.JSONObject;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;

public class BLUpdateFirmwareVersionOnServerParam {

	public DirectiveBean directive;

	public BLUpdateFirmwareVersionOnServerParam() {
	}
	
	public BLUpdateFirmwareVersionOnServerParam(BLDNADevice dev) {
		directive = new DirectiveBean(dev);
	}

	public static class DirectiveBean {

		public EndpointBean endpoint;
		public HeaderBean header;
		public PayloadBean payload;

		/**
		 * Like the device form, the empty form builds all three children, but its endpoint has
		 * null id, paired info and cookie.
		 */
		public DirectiveBean() {
			endpoint = new EndpointBean();
			header = new HeaderBean();
			payload = new PayloadBean();
		}
		
		public DirectiveBean(BLDNADevice dev) {
			endpoint = new EndpointBean(dev);
			header = new HeaderBean();
			payload = new PayloadBean();
		}

		public static class PayloadBean {
			public String url = "";
			public String type = "FIRMWARM";
			public PayloadBean(){}
			/**
			 * Both values replace the defaults as given; nothing here checks them for null or
			 * empty.
			 */
			public PayloadBean(String url, String type) {
				this.url = url;
				this.type = type;
			}
		}

		public static class HeaderBean {
			public String interfaceVersion = "2";
			public String name = "OTAUpgrade";
			public String namespace = "DNA.ManagerControl";
			/**
			 * The id is taken from the clock when the header is constructed, so it changes from
			 * request to request but can repeat within one millisecond.
			 */
			public String messageId = new StringBuilder("BLQueryFirmwareVersionOnServerParam").append(
					System.currentTimeMillis()).toString();
		}

		public static class EndpointBean {

			public String endpointId;
			public DevicePairedInfoBean devicePairedInfo;
			/**
			 * Besides the Base64 cookie string held in the paired info, the endpoint carries this
			 * structured cookie, which holds only did and pid and no key.
			 */
			public CookieBean cookie;
			
			public EndpointBean() {
			}

			public EndpointBean(BLDNADevice dev) {
				endpointId = dev.getDid();
				devicePairedInfo = new DevicePairedInfoBean(dev);
				cookie = new CookieBean(dev);
			}
			
			public static class CookieBean {
				public String did;
				public String pid;
				public CookieBean() {
				}

				public CookieBean(BLDNADevice dev) {
					did = dev.getDid();
					pid = dev.getPid();
				}
			}

			public static class DevicePairedInfoBean {

				public String did;
				public String mac;
				public String pid;
				public String cookie;

				public DevicePairedInfoBean() {
				}

				/**
				 * Uses the same encoding as the query request: the device fields go under "device"
				 * as JSON, then the text is Base64-encoded without line wrapping.
				 */
				public DevicePairedInfoBean(BLDNADevice dev) {
					did = dev.getDid();
					mac = dev.getMac();
					pid = dev.getPid();
					JSONObject cookieJson = new JSONObject();
					JSONObject deviceJson = new JSONObject();
					deviceJson.put("aeskey", dev.getKey());
					deviceJson.put("id", dev.getId());
					deviceJson.put("did", dev.getDid());
					deviceJson.put("mac", dev.getMac());
					deviceJson.put("pid", dev.getPid());
					deviceJson.put("devtype", dev.getType());
					cookieJson.put("device", deviceJson);
					cookie = Base64.encodeToString(cookieJson.toString().getBytes(),
							Base64.NO_WRAP);
				}
			}
		}
	}
}
