// Stand-in for the OpenIM SDK's IMSmilyCache: the cache of smiley images that notice texts may use;
// this stand-in has no smiley pack, so it holds nothing.
package com.alibaba.mobileim.utility;

public class IMSmilyCache {
}
