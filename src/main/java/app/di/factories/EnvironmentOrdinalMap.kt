package app.di.factories
