/*
 * Stand-in for firebase-jobdispatcher (not served by any registry reachable here), scheduling on
 * the device's own means. See the README, "Stand-ins".
 */
package com.firebase.jobdispatcher;

public class Job {

    final Class<? extends JobService> service;
    final String tag;
    final boolean recurring;
    final JobTrigger trigger;

    Job(Builder builder) {
        service = builder.service;
        tag = builder.tag;
        recurring = builder.recurring;
        trigger = builder.trigger;
    }

    public static class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private boolean recurring;
        private JobTrigger trigger = Trigger.executionWindow(0, 0);

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setTrigger(JobTrigger trigger) {
            this.trigger = trigger;
            return this;
        }

        /**
         * In this stub setLifetime, setRetryStrategy, setReplaceCurrent and setConstraints ignore
         * their arguments, unlike firebase-jobdispatcher, which keeps them on the built job.
         */
        public Builder setLifetime(int lifetime) {
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            return this;
        }

        public Builder setConstraints(int... constraints) {
            return this;
        }

        public Job build() {
            return new Job(this);
        }
    }
}
