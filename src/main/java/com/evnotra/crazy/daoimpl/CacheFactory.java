/*
 * Hands out the cache DAO, which is always the FileCacheUtil instance.
 */
package com.evnotra.crazy.daoimpl;

import com.evnotra.crazy.cache.dao.CacheDao;

public class CacheFactory {
	public static CacheDao getInstance() {
		return FileCacheUtil.getInstance();
	}

}
