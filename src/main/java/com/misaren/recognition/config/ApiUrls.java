package com.misaren.recognition.config;

/**
 * Server addresses. The server runs on this machine (the stand-in in stubs/server).
 * Paths containing "home" go to baseUrl, paths containing "socket/" to serverUrl.
 */
public class ApiUrls {
    public static final String serverUrl = "http://localhost:8360";
    /**
     * This ends in "/" and the paths below have no leading slash. So baseUrl + accountPath ends in
     * "/api/home/account".
     */
    public static final String baseUrl = serverUrl + "/api/";
    public static final String uploadUrl = serverUrl + "/upload";

    public static final String verifyCodeShiCiPath = "home/verifyCode";
    public static final String shiCiPath = "home/login";
    public static final String accountPath = "home/account";

    public static final String socketParsePath = "socket/parse";
    public static final String socketSuggestionPath = "socket/suggestion";
}
