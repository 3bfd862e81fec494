package com.qualator.framework.service;

/** Stand-in for the host framework's service marker interface: what Framework.service hands out. */
public interface ILocalService {
}
