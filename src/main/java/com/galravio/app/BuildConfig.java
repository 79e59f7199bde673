package com.galravio.app;

/**
 * 自动生成的build属性配置类
 */
public final class BuildConfig {

	public static final boolean TEST_MODE = false; // 测试环境
	public static final boolean DEBUG = false; // 是否调式模式
	public static final String PACKAGE_NAME = "com.lending.app"; // 包名
	public static final int VERSION_CODE = 4; // 版本号
	public static final String VERSION_NAME = "1.0.0"; // 版本名称
	public static final String FLAVOR = "and_pc"; // 渠道
	public static final String BUILD_TYPE = "release"; // 构建类型

}
