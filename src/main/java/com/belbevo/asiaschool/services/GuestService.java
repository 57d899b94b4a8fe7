package com.belbevo.asiaschool.services;

/**
 * Retrofit API definitions for guest-mode endpoints.
 */
public class GuestService extends BaseService {

    /**
     * Retrofit interface for guest-mode API calls.
     */
    public interface GuestApi {
    }
}
