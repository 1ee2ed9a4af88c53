package com.ap.greenpole.usermodule.service;

import org.springframework.data.jpa.repository.JpaRepository;

public abstract class BaseRepoService<T> {
    protected final JpaRepository<T, Long> repository;

    public BaseRepoService(JpaRepository<T, Long> repository) {
        this.repository = repository;
    }

    public abstract void resolveFields(T entity);
}
