// Stand-in for the Baidu location SDK's BDLocationListener: receives the fixes of a LocationClient.
package com.baidu.location;

/**
 * Called on the main looper with each fix.
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
