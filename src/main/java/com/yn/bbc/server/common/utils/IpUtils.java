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
            if(url.startsWith("http://")){
                url = url.substring(7,url.length());
                if(url.indexOf("/")>0){
                    url = url.substring(0,url.indexOf("/"));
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
