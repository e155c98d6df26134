/*
 * Nests a choose list of ChooseBean, each holding a power list of PowerBean entries; each entry
 * pairs a power string with its name.
 */
package com.dravidor.dianrui.model.response;

import java.util.List;

public class ScreenPowerResponse {

    private List<ChooseBean> choose;

    public List<ChooseBean> getChoose() {
        return choose;
    }

    public static class ChooseBean {

        private List<PowerBean> power;

        public List<PowerBean> getPower() {
            return power;
        }

        public static class PowerBean {

            /**
             * Both values are Strings, unlike the int ids of the service and classify filters.
             */
            private String power;
            private String name;

            public String getPower() {
                return power;
            }

            public String getName() {
                return name;
            }
        }
    }
}
