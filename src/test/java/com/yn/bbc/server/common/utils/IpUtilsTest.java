/*
 * Checks IpUtils.getIp across schemes and ports, and its fixed message for a host name that cannot
 * be valid.
 */
package com.yn.bbc.server.common.utils;

import org.junit.Test;

import java.net.InetAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class IpUtilsTest {

    @Test
    public void urlWithPathResolvesToItsHost() throws Exception {
        // isLoopbackAddress accepts either an IPv4 or an IPv6 loopback answer.
        assertTrue(InetAddress.getByName(IpUtils.getIp("http://localhost/index.html")).isLoopbackAddress());
        assertTrue(InetAddress.getByName(IpUtils.getIp("http://localhost:8080/index.html")).isLoopbackAddress());
        assertTrue(InetAddress.getByName(IpUtils.getIp("https://localhost/index.html")).isLoopbackAddress());
    }

    @Test
    public void invalidHostIsRejected() {
        try {
            IpUtils.getIp("http://no such host.invalid/");
            // fail() throws AssertionError, which the RuntimeException handler does not catch.
            fail();
        } catch (RuntimeException e) {
            assertEquals("域名或IP地址非法", e.getMessage());
        }
    }
}
