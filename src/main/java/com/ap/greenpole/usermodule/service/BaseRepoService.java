/*
 * Abstract base for services over a Long-keyed JPA repository; each subclass supplies
 * resolveFields for an entity.
 */
package com.ap.greenpole.usermodule.service;

import org.springframework.data.jpa.repository.JpaRepository;

public abstract class BaseRepoService<T> {
    public BaseRepoService(JpaRepository<T, Long> repository) {
    }

    public abstract void resolveFields(T entity);
}
