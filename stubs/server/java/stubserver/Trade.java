// Stand-in backend (stubs/server): cart, checkout, order, payment, wallet, bank card, message,
// feedback and update endpoints.
package stubserver;

final class Trade {
    private Trade() {
    }

    static void register(Shop s) {
    }
}
