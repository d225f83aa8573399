package app.orders.viewmodel

/** The order view model's event bus; it carries nothing of its own yet. */
class LeverageClickAction
