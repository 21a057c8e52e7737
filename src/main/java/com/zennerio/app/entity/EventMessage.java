/*
 * Carries an int code, a String flag and a payload of type T, fixed at construction since the
 * class has no setters.
 */
package com.zennerio.app.entity;

public class EventMessage<T> {
    private int code;
    private String flag;
    private T event;

    public EventMessage(int code, String flag, T event) {
        this.code = code;
        this.flag = flag;
        this.event = event;
    }

    public int getCode() {
        return code;
    }

    public T getEvent() {
        return event;
    }

    public String getFlag() {
        return flag;
    }

    /**
     * Starts with code 0 and null flag and event; create passes whatever has been set so far to
     * the constructor, and each setter returns the same builder for chaining.
     */
    public static class Builder<T> {
        private int code;
        private String flag;
        private T event;

        public Builder() {
        }

        public EventMessage create(){
            return new EventMessage(code,flag,event);
        }

        public Builder setCode(int code) {
            this.code = code;
            return this;
        }

        public Builder setEvent(T event) {
            this.event = event;
            return this;
        }

        public Builder setFlag(String flag) {
            this.flag = flag;
            return this;
        }
    }
}
