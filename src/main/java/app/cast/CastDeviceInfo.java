/*
 * Copies a Cast device's id, friendly name, model and version when an instance is built.
 */
package app.cast;

import com.google.android.gms.cast.CastDevice;

public class CastDeviceInfo {
   private String deviceId;
   private String friendlyName;
   private String modelName;
   private String deviceVersion;

   public CastDeviceInfo(CastDevice castDevice) {
      this.friendlyName = castDevice.getFriendlyName();
      this.modelName = castDevice.getModelName();
      this.deviceVersion = castDevice.getDeviceVersion();
      this.deviceId = castDevice.getDeviceId();
   }

   /**
    * Only the friendly name is returned, so the object displays as a readable label wherever
    * toString is used.
    */
   @Override
   public String toString() {
      return this.friendlyName;
   }
}
