/*
 * String constants for the network layer. The base URL is read once at class load from the
 * etuoke.base.url system property, falling back to the literal default when that property is
 * unset.
 */
package com.eltalio.etuoke.constants;

public class ApiConstant {
    /**
     * 接口地址：默认指向本机的接口服务（可用系统属性 etuoke.base.url 设置）
     */
    public static final String BASE_URL = System.getProperty("etuoke.base.url", "http://localhost:18089/");
    /**
     * DES签名密钥
     */
    public static final String DES_ECB_KEY = "etuoke2020";
    /**
     * 平台设置：APP更新
     */
    public static final String APP_UPDATE = "app_update";
}
