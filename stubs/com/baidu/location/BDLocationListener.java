// Stand-in for the Baidu location SDK's BDLocationListener: the type of a location listener (the
// stand-in client delivers no locations, so nothing is called on it).
package com.baidu.location;

public interface BDLocationListener {
}
