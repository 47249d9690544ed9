package windowinsets

typealias SystemBarInsetsListener = insets.InsetsListener
