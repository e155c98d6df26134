/*
 * Nests a choose list of ChooseBean, each holding a service list of ServiceBean entries that pair
 * an int service_id with a name.
 */
package com.dravidor.dianrui.model.response;

import java.util.List;

public class ScreenServiceResponse {

    private List<ChooseBean> choose;

    public List<ChooseBean> getChoose() {
        return choose;
    }

    public static class ChooseBean {

        private List<ServiceBean> service;

        public List<ServiceBean> getService() {
            return service;
        }

        public static class ServiceBean {

            /**
             * service_id is 0 when its key is missing.
             */
            private int service_id;
            private String name;

            public int getService_id() {
                return service_id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
