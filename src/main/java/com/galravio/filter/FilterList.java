/*
 * Applies its filters as a logical AND over a list and keeps the survivors in their original
 * order; since filter reads the rule list on each call, rules may be added or removed between
 * calls.
 */
package com.galravio.filter;

import java.util.ArrayList;
import java.util.List;

/**
 * 过滤器链.
 */
public class FilterList<T> {

	public List<Filter<T>> filters;

	public FilterList() {
		filters = new ArrayList<Filter<T>>();
	}

	/**
	 * 过滤，返回符合条件的列表.
	 * 
	 * @param raw
	 * @return
	 */
	public List<T> filter(List<T> raw) {
		// A null input yields null rather than an empty list.
		if (raw == null) {
			return null;
		}
		int filterCount = filters.size();
		int rawCount = raw.size();
		ArrayList<T> temp = new ArrayList<T>(raw.size());
		for (int i = 0; i < rawCount; i++) {
			// Starts true, so with no filters every item is kept; the inner loop stops at the
			// first rejecting filter and later filters are not asked.
			boolean matches = true;
			for (int j = 0; j < filterCount; j++) {
				matches = filters.get(j).matches(raw.get(i));
				if (!matches) {
					break;
				}
			}
			if (matches) {
				temp.add(raw.get(i));
			}
		}
		temp.trimToSize();
		return temp;
	}

	/**
	 * 清空过滤规则.
	 */
	public void clear() {
		this.filters.clear();
	}

	/**
	 * 加入一个过滤规则.
	 * 
	 * @param filter
	 */
	public void add(Filter<T> filter) {
		this.filters.add(filter);
	}

	/**
	 * 移除过滤规则.
	 * 
	 * @param filter
	 */
	public void remove(Filter<T> filter) {
		this.filters.remove(filter);
	}

}
