package com.galravio.filter;

/**
 * 过滤器接口.
 */
public interface Filter<T> {

	/**
	 * 检测对象是否符合过滤器规则.
	 * 
	 * @param object
	 * @return true 符合规则，应该被保留，false 不符合，应该被过滤掉
	 */
	boolean matches(T object);
}
