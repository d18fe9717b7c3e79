/*
 * Builds the request body for asking the server which firmware version a device has. The device
 * constructor fills a directive with three parts: an endpoint carrying the device id and paired
 * info, a header naming the QueryVersion operation, and a payload that asks for the server
 * version. Each level also has a no-argument constructor and public fields, so the tree can be
 * created empty and filled in field by field. The device passed to the device constructors must be
 * non-null, because its getters are called right away.
 */
package cn.com.broadlink.sdk.result.controller;

import android.util.Base64;

import cn.com.broadlink.base.fastjson.JSONObject;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;

public class BLQueryFirmwareVersionOnServerParam {

	public DirectiveBean directive;

	public BLQueryFirmwareVersionOnServerParam() {
	}
	
	public BLQueryFirmwareVersionOnServerParam(BLDNADevice dev) {
		directive = new DirectiveBean(dev);
	}

	public static class DirectiveBean {

		public EndpointBean endpoint;
		public HeaderBean header;
		public PayloadBean payload;

		/**
		 * The no-argument form still creates all three children, so a default directive has a
		 * fixed header and payload but an endpoint whose id and paired info are null.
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

		public static class EndpointBean {

			public String endpointId;
			public DevicePairedInfoBean devicePairedInfo;

			public EndpointBean() {
			}

			public EndpointBean(BLDNADevice dev) {
				endpointId = dev.getDid();
				devicePairedInfo = new DevicePairedInfoBean(dev);
			}

			public static class DevicePairedInfoBean {

				public String did;
				public String mac;
				public String pid;
				public String cookie;

				public DevicePairedInfoBean() {

				}

				/**
				 * The cookie nests the device's key, id, did, mac, pid and type under a "device"
				 * object. That object is turned into JSON text, converted to bytes with the
				 * platform default charset, and Base64-encoded with NO_WRAP so the result stays
				 * one line in one string field.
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

		public static class HeaderBean {
			public String interfaceVersion = "2";
			public String name = "QueryVersion";
			public String namespace = "DNA.ManagerControl";
			/**
			 * The id is a fixed prefix plus the epoch milliseconds at the moment the header is
			 * created, so two headers built in the same millisecond get the same id.
			 */
			public String messageId = new StringBuilder("BLQueryFirmwareVersionOnServerParam").append(
					System.currentTimeMillis()).toString();
		}

		public static class PayloadBean {
			public boolean getServerVersion = true;
		}
	}
}
