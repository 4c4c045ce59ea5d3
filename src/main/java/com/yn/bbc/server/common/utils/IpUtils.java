/*
 * Resolves a host or URL to an IP address string: an http or https URL is cut down to its host,
 * and the result goes to InetAddress.getByName, whose UnknownHostException becomes a
 * RuntimeException.
 */
package com.yn.bbc.server.common.utils;

import com.alibaba.dubbo.common.utils.StringUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * IP工具类
 */
public class IpUtils {

    public static String getIp(String url){
        if(StringUtils.isNotEmpty(url)){
            if(url.startsWith("http://") || url.startsWith("https://")){
                url = url.substring(url.indexOf("//")+2,url.length());
                if(url.indexOf("/")>0){
                    url = url.substring(0,url.indexOf("/"));
                }
                // 去掉端口，保留IPv6地址的方括号部分
                if(url.lastIndexOf(":")>url.lastIndexOf("]")){
                    url = url.substring(0,url.lastIndexOf(":"));
                }
            }
        }

        try {
            InetAddress iAddress = InetAddress.getByName(url);
            return iAddress.getHostAddress();
        }catch (UnknownHostException e){
            throw new RuntimeException("域名或IP地址非法");
        }
    }

}
